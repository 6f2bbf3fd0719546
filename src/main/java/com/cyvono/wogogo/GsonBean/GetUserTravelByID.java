/*
 * Adds nothing to GetUsrTravelByIDBean; it gives the same shape another name.
 */
package com.cyvono.wogogo.GsonBean;

public class GetUserTravelByID extends GetUsrTravelByIDBean {
}
