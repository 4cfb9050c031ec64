// Stand-in for the phone's OAID service (a device service, not rebuilt): it reads the app's
// certificate asset and answers through the listener that no OAID is available on this host.
package com.htsd.oaid;

import android.content.Context;

public class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public interface IIOaidrListener {
        void onSuppleOaid(OaidEntry entry);
    }

    public static class OaidEntry {
        private final String oaid;
        private final String errorMsg;

        public OaidEntry(String oaid, String errorMsg) {
            this.oaid = oaid;
            this.errorMsg = errorMsg;
        }

        public String getOaid() {
            return oaid;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    public void getOaid(String certAsset, Context context, IIOaidrListener listener) {
        listener.onSuppleOaid(new OaidEntry("", "No OAID service on this device (certificate " + certAsset + ")"));
    }
}
