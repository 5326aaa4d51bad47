/*
 * Runs one of three Main actions as an Rx Action0, chosen by the operation code: 0 finishes from
 * resume, 1 continues from resume, and any other value runs the pending action.
 */
package com.norvirel.crewMobile.main;

import rx.functions.Action0;

public final class MainActionRunnable implements Action0 {

    public final int operation;

    public final Main main;

    public MainActionRunnable(Main main, int operation) {
        this.operation = operation;

        this.main = main;
    }


    @Override
    public final void call() {
        switch (operation) {
            case 0:
                Main.finishFromResume(main);
                break;
            case 1:
                Main.continueFromResume(main);
                break;
            default:
                Main.runPendingAction(main);
                break;
        }
    }
}
