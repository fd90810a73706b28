package com.ur.g5.polyscope;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Swallows every key event that reaches a header button, so keys typed while it has focus do not
 * press it.
 */
public class KeyEventsSuppressor implements KeyListener {

    @Override
    public void keyTyped(KeyEvent e) {
        e.consume();
    }

    @Override
    public void keyPressed(KeyEvent e) {
        e.consume();
    }

    @Override
    public void keyReleased(KeyEvent e) {
        e.consume();
    }
}
