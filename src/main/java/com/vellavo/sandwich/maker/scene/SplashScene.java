/*
 * Shows a splash screen with a red background and one sprite, then switches to the menu after
 * three seconds. createResource must run first, because createScene reads the activity field that
 * createResource sets.
 */
package com.vellavo.sandwich.maker.scene;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.manager.SceneManager;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.util.color.Color;

public class SplashScene extends Scene {


    MainActivity activity;
    SplashScene instance;
    GameSprite splashbg;

    public SplashScene getSplashSceneInstance() {
        return instance;

    }

    public void createResource() {
        instance = this;
        activity = MainActivity.getInstance();

    }

    public void createScene() {
        setBackground(new Background(Color.RED));
        splashBg();
        moveToNext();
        activity.loadStartAp();

    }

    private void moveToNext() {
        // The timer fires once after 3 s and removes itself from the scene's update handlers. The
        // menu is built before the scene manager switches to it, and building it relies on the
        // menu's createResource having run.
        registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                unregisterUpdateHandler(pTimerHandler);
                activity.getMenuScene().createScene();
                SceneManager.getInstance().setScene(activity.getMenuScene());
            }
        }));
    }

    private void splashBg() {
        splashbg = activity.getSimpleSprite(0.0f, 0.0f, 100.0f, 100.0f, activity.getSplashResourceRegion()[0]);
        attachChild(splashbg);
    }

}
