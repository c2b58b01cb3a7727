/*
 * Holds app identity settings; the constructor ignores its builder and always assigns the same
 * fixed qid, app id, key and enabled flag.
 */
package app.device2;

public class AppConfig {
    public String qid;
    public String appId;
    public String secretKey;
    public boolean enabled;

    public AppConfig(AppConfigBuilder appConfigBuilder) {
        this.qid = "cd56789";
        this.appId = "335";
        this.secretKey = "YOUR_SECRET_KEY";
        this.enabled = true;
    }

    public static class AppConfigBuilder {
        /**
         * Discards all eight arguments and keeps no state.
         */
        public AppConfigBuilder(String first, String second, String third, String fourth, String fifth, String sixth, boolean firstFlag, boolean secondFlag) {
        }
    }
}
