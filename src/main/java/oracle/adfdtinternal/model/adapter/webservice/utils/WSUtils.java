/*
 * Supplies an HTTPClient authorization prompter that forwards each credential challenge to the
 * JVM-wide java.net.Authenticator.
 */
package oracle.adfdtinternal.model.adapter.webservice.utils;

import HTTPClient.AuthorizationInfo;
import HTTPClient.AuthorizationPrompter;
import HTTPClient.NVPair;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class WSUtils {

    public static AuthorizationPrompter getAuthorizationPrompter() {
        return new DefaultAuthPrompter();
    }

    private static class DefaultAuthPrompter implements AuthorizationPrompter {
        /**
         * The challenge's host, port and scheme are passed with protocol "http" and no address or
         * prompt. Returns null when no authenticator gives credentials, e.g. when none is
         * installed.
         */
        public NVPair getUsernamePassword(AuthorizationInfo challenge, boolean forProxy) {
            PasswordAuthentication pa =
                Authenticator.requestPasswordAuthentication(challenge.getHost(), null, challenge.getPort(), "http", null,
                                                            challenge.getScheme());

            if (pa != null) {
                // The char[] password is turned into a String because NVPair takes a name and a
                // String value.
                return new NVPair(pa.getUserName(), new String(pa.getPassword()));
            }

            return null;
        }
    }
}
