package com.paypal.instrumentation.facade;

import java.util.Map;

/**
 * An interface to be implemented by classes that want to use the Facade to do tracking in their own implementation
 */
public interface InstrumentationTrackingService {

    /**
     * The router calls this once per event, handing every service the same map.
     */
    void logEvent(String event, Map<String, String> additionalReportingInfo);

    void startTracking(boolean enableAnalytics);

    void logHandledException(Exception exception);

    void setUserMetadata(String name, String value);

    void logPageView(String currentLandingPageName);
}
