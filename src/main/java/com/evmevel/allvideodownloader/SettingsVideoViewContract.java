/*
 * Surface the video settings presenter drives. Visibility setters take View visibility constants,
 * color setters take color resource ids, setValueTextRes takes a string resource id,
 * setAccountText takes finished text, and the two show methods open input dialogs whose results
 * are handled on the view side.
 */
package com.evmevel.allvideodownloader;

public interface SettingsVideoViewContract {
    void setAccountVisibility(int visibility);

    void setFloatingOpeningRowVisibility(int visibility);

    void setRowOneVisibility(int visibility);

    void setFloatingOpeningDividerVisibility(int visibility);

    void setAccountText(String accountText);

    void setValueTextRes(int stringRes);

    void setRowThreeVisibility(int visibility);

    void setAutoPlayRowVisibility(int visibility);

    void setCardBackgroundColor(int colorRes);

    void setAutoPlayChecked(boolean checked);

    void setFloatingSizeLabelVisibility(int visibility);

    void setBackgroundPlayChecked(boolean checked);

    void showAccountDialog();

    void setFloatingOpeningLabelVisibility(int visibility);

    void setFloatingSizeRowVisibility(int visibility);

    void setFloatingOpeningHintVisibility(int visibility);

    void setBackgroundPlayRowVisibility(int visibility);

    void showFloatingSizeDialog();

    void setFloatingSizeDividerVisibility(int visibility);

    void setTextPrimaryColorRes(int primaryColorRes);

    void setTextSecondaryColorRes(int secondaryColorRes);
}
