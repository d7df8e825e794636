package gallery;

import android.app.Application;

import di.NullChecks;

import java.util.concurrent.TimeUnit;

public final class TimeUnitHolder {

    public final Object value;

    /**
     * value holds a TimedPool whose time unit is minutes.
     */
    public TimeUnitHolder() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        NullChecks.checkParameter(timeUnit, "timeUnit");
        this.value = new okhttp3.ConnectionPool(5, 5L, timeUnit);
    }

    /**
     * Here value holds the application itself, so readers must know which constructor was used.
     */
    public TimeUnitHolder(Application application) {
        NullChecks.checkParameter(application, "context");
        this.value = application;
    }
}
