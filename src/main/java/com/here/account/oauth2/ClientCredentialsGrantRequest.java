/*
 * Builds an access token request whose grant type is fixed to the client credentials value given
 * to the parent constructor.
 */
package com.here.account.oauth2;

/**
 * OAuth 2.0 Client Credentials Grant Request.
 */
public class ClientCredentialsGrantRequest extends AccessTokenRequest {
    /**
     * OAuth2 Client Credentials grant type.
     */
    public static final String CLIENT_CREDENTIALS_GRANT_TYPE = "client_credentials";
    
    public ClientCredentialsGrantRequest() {
        super(CLIENT_CREDENTIALS_GRANT_TYPE);
    }
    
    /**
     * Returns this subclass type so chained setter calls keep it.
     */
    @Override
    public ClientCredentialsGrantRequest setExpiresIn(Long expiresIn) {
        super.setExpiresIn(expiresIn);
        return this;
    }

}
