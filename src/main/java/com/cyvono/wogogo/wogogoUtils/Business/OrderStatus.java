/*
 * Collapses raw order status codes into four grouped result codes and returns -1 for any code not
 * listed.
 */
package com.cyvono.wogogo.wogogoUtils.Business;

public class OrderStatus {
    public static int getStatus(int status)
    {
        int result = -1;
        // Example: 22 gives 9002, 30 gives 9001, and 15 stays -1.
        if (status == 10 || status == 20)
            result = 9000;

        if (status == 21 || status == 22 || status == 23)
            result = 9002;

        if (status == 30 || status == 40)
            result = 9001;

        if (status == 50)
            result = 9003;

        return result;
    }
}
