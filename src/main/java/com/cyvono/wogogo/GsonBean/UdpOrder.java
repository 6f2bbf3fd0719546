/*
 * Same shape as UpdOrder with no added members; it carries only the inherited orderId.
 */
package com.cyvono.wogogo.GsonBean;

import com.cyvono.wogogo.GsonBean2.UpdOrder;

public class UdpOrder extends UpdOrder {
}
