package com.syvarix.edubaseparents.Models;

/**
 * What the server answers to a posted complaint or suggestion.
 */
public class ComplainResponse {
    /**
     * There is no setter, so only reflective deserialisation sets this. It stays null when the
     * answer has no "message".
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
