/*
 * View actions the share presenter drives: finish, open main, prompt input.
 */
package com.evmevel.allvideodownloader;

public interface ShareReceiverActivityContract {
    void finishScreen();

    void openMainScreen();

    void showUrlDialog();
}
