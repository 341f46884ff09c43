/*
 * Contract for a router that holds a set of tracking services and forwards each logged event to
 * them.
 */
package com.paypal.instrumentation.facade;

import java.util.Map;

/**
 * This is where InstrumentationTrackingServices can be added
 */
public interface InstrumentationTrackingRouter {

    void addTrackingService(InstrumentationTrackingService trackingService);

    void removeTrackingService(InstrumentationTrackingService trackingService);

    void logEvent(String event, Map<String, String> additionalReportingInfo);

}
