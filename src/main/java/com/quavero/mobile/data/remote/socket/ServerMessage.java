/*
 * Holds one server message: two strings, H and M, and a list A of Answer objects, each exposed
 * through a plain getter and setter.
 */
package com.quavero.mobile.data.remote.socket;

import java.util.List;

public class ServerMessage {
    // Field names match the keys of the server's JSON messages.
    String H;
    String M;
    List<Answer> A;

    public String getH() {
        return H;
    }

    public void setH(String hub) {
        this.H = hub;
    }

    public String getM() {
        return M;
    }

    public void setM(String message) {
        this.M = message;
    }

    public List<Answer> getA() {
        return A;
    }

    public void setA(List<Answer> answers) {
        this.A = answers;
    }
}
