/*
 * Callbacks for sport-session dialogs: exit, continue, audio-ready and relax-complete events.
 */
package com.talrivex.huasheng.inter;

public interface SportDialogListener {
    void confirmExit();
    void continueSport();
    void exitSport();
    void prepareAudioPlayComplete();
    void completeRelax();
}
