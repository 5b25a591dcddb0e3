/*
 * Builds the action list shown by a menu view and keeps it tied to controller and player events.
 * onStart registers one listener with the controller and one with the player, then calls
 * buildMenu; onStop removes the same two listener instances. buildMenu resets and clears the
 * controller, then picks a set of action entries from two flags: whether the activity's controls
 * view is visible, and whether extended controls are on. Every set ends with the "more" entry and
 * is handed to the view in one setActions call.
 */
package com.milevik.app;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ads.DeviceReporter;
import core.MenuContract;
import core.MenuView;

public final class MenuPresenter implements MenuContract {
    public final MenuView view;
    public final MenuController controller;
    public final Player interactor;

    /**
     * Both listeners are created once, when the object is built, so onStop removes exactly the
     * instances onStart added. Field initializers run before the constructor body, so at that
     * point the listeners only keep a reference to this presenter while view, controller and
     * interactor are still null.
     */
    public final ButtonListener actionListener = createActionListener();
    public final ItemListener itemListener = createItemListener();

    public MenuPresenter(MenuView view, MenuController interactor, Player tvplayer) {
        this.view = view;
        this.controller = interactor;
        this.interactor = tvplayer;
    }

    @Override
    public void onStop() {
        controller.removeListener(actionListener);
        interactor.removeListener(itemListener);
    }

    @Override
    public void onStart() {
        controller.addListener(actionListener);
        interactor.addListener(itemListener);

        buildMenu();
    }

    /**
     * Example counts: extended with controls visible gives 10 entries plus "more", 11 in all;
     * extended with controls hidden gives 10. Otherwise visible controls give 3 entries and hidden
     * controls give 4.
     */
    public final void buildMenu() {
        // The controller is reset and cleared before the list is rebuilt, so each call starts
        // empty and does not add to an earlier menu.
        controller.reset();
        controller.clear();

        List actions = new ArrayList();
        boolean controlsVisible = false;
        // If the activity instance or its view cannot be read, the exception is printed and
        // controlsVisible stays false. The menu is then built as if the controls were hidden.
        try {
            View parentView = MainActivity2.instance
                .controlsView;
            if (parentView != null && parentView.getVisibility() == View.VISIBLE) {
                controlsVisible = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With extended controls, the fullscreen entry is the only one that depends on visibility.
        // The other six id entries and the three entries built without arguments are always added
        // in this fixed order.
        if (DeviceReporter.extendedControls) {
            if (controlsVisible) {
                actions.add(new F1.f_2(MenuIds.menuFullscreen));
            }
            actions.add(new F1.f_2(MenuIds.menuNext));
            actions.add(new F1.f_2(MenuIds.menuPrevious));
            actions.add(new F1.f_2(MenuIds.menuBack));
            actions.add(new F1.f_2(MenuIds.menuQueue));
            actions.add(new F1.f_2(MenuIds.menuRepeat));
            actions.add(new F1.f_2(MenuIds.menuShare));

            actions.add(new F1.m_2());
            actions.add(new F1.p_2());
            actions.add(new F1.b_2());
        } else {
            if (controlsVisible) {
                actions.add(new F1.f_2(MenuIds.menuPrevious));
                actions.add(new F1.f_2(MenuIds.menuBack));

            } else {
                actions.add(new F1.f_2(MenuIds.menuNext));
                actions.add(new F1.f_2(MenuIds.menuBack));
                actions.add(new F1.f_2(MenuIds.menuRepeat));
            }
        }
        // This is added on every path, so the view always receives at least this entry.
        actions.add(new F1.e_2(MenuIds.menuMore));

        view.setActions(actions);
    }

    public final ButtonListener createActionListener() {
        return new ButtonListener(this);
    }

    public final ItemListener createItemListener() {
        return new ItemListener(this);
    }

    /**
     * Holds only the back-reference to its presenter. Its identity matters because the same object
     * is passed to addListener and removeListener.
     */
    public static final class ButtonListener implements MenuController.Listener {

        public final MenuPresenter outer;

        public ButtonListener(MenuPresenter outer) {
            this.outer = outer;
        }
    }

    public static final class ItemListener implements Player.Listener {

        public final MenuPresenter outer;

        public ItemListener(MenuPresenter outer) {
            this.outer = outer;
        }

    }

    /**
     * Plain int fields that hold the view ids used to build the entries above. They are static and
     * not final, so any code can reassign them.
     */
    public static abstract class MenuIds {

        public static int menuFullscreen = 2131362725;
        public static int menuPrevious = 2131362726;
        public static int menuQueue = 2131362497;
        public static int menuNext = 2131363110;
        public static int menuRepeat = 2131362511;
        public static int menuMore = 2131363340;
        public static int menuShare = 2131363109;
        public static int menuBack = 2131231247;
    }
}
