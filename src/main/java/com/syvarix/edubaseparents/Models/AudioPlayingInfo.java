/*
 * Holds a list position and an HW or CW type; position starts at -1.
 */
package com.syvarix.edubaseparents.Models;

public class AudioPlayingInfo {
    public enum AudioType{
        HW, CW;
    }

    public int position;
    public AudioType type;

    public AudioPlayingInfo(){
        position = -1;
    }
}
