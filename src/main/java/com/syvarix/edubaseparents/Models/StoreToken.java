/*
 * Wraps one token string; the no-argument constructor leaves it null until setToken is called.
 */
package com.syvarix.edubaseparents.Models;

public class StoreToken {
    String token;
    public StoreToken(String token){
        this.token = token;
    }

    public StoreToken() {

    }
    public String getToken(){
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
