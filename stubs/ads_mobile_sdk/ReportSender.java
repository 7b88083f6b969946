// Stand-in for the ads SDK's report sender: sends nothing.
package ads_mobile_sdk;

public class ReportSender {
    public void send(Object adContext, String a, String b, String c) {
    }
}
