// Stand-in for the F.O.X tracking SDK 4.x FoxEvent (not served): a named event and its parameters.
package co.cyberz.fox.service;

public class FoxEvent {
    public final String eventName;
    public final int ltvId;
    public String buid;
    public double price;
    public String currency;
    public String orderId;

    public FoxEvent(String eventName, int ltvId) {
        this.eventName = eventName;
        this.ltvId = ltvId;
    }
}
