/*
 * Holds a sign-in result: access token, token type, registration flag and user name.
 */
package com.example.gaps.welratro.domain;

public class LoginToken {

    public String access_token;
    public String token_type;
    public String AlreadyRegistered;
    public String userName;

}
