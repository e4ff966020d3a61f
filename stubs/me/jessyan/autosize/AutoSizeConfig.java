// Stands in for AutoSize (me.jessyan.autosize), which no registry here serves.
// Started by InitProvider, it adapts each activity as it is created or started: one that
// implements CustomAdapt, and is neither CancelAdapt nor in the cancel list, gets display metrics
// scaled so that the screen's width or height is getSizeInDp() dp, for the units that
// UnitsManager turns on; every other activity keeps the system's metrics.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private static final float MM_PER_INCH = 25.4f;
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private final DisplayMetrics systemMetrics = new DisplayMetrics();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    AutoSizeConfig init(Application application) {
        this.application = application;
        systemMetrics.setTo(application.getResources().getDisplayMetrics());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void adapt(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(systemMetrics);
        if (activity instanceof CustomAdapt && !(activity instanceof CancelAdapt)
                && !externalAdaptManager.isCancelAdapt(activity.getClass())) {
            CustomAdapt custom = (CustomAdapt) activity;
            int screenSize = custom.isBaseOnWidth() ? systemMetrics.widthPixels : systemMetrics.heightPixels;
            float density = screenSize / custom.getSizeInDp();
            if (unitsManager.isSupportDP()) {
                metrics.density = density;
                metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            }
            if (unitsManager.isSupportSP()) {
                metrics.scaledDensity = density * systemMetrics.scaledDensity / systemMetrics.density;
            }
            if (unitsManager.getSupportSubunits() == Subunits.MM) {
                metrics.xdpi = density * MM_PER_INCH;
            }
        }
        activity.getResources().getDisplayMetrics().setTo(metrics);
        application.getResources().getDisplayMetrics().setTo(metrics);
    }
}
