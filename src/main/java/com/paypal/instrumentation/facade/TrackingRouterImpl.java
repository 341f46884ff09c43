/*
 * Keeps one static list of tracking services, shared by all instances and created on the first
 * getInstance call, and forwards each logged event to every service in it. Instance methods rely
 * on getInstance having run first.
 */
package com.paypal.instrumentation.facade;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>(Context) router implementation for tracking</p>
 */
public class TrackingRouterImpl implements InstrumentationTrackingRouter {

    private static List<InstrumentationTrackingService> trackingServiceList = null;

    public static synchronized TrackingRouterImpl getInstance() {
        if (trackingServiceList == null) {
            trackingServiceList = new CopyOnWriteArrayList<>();
        }
        return Lazy.INSTANCE;
    }

    private static class Lazy {
        private static final TrackingRouterImpl INSTANCE = new TrackingRouterImpl();
    }

    @Override
    public synchronized void addTrackingService(InstrumentationTrackingService trackingService) {
        if (null != trackingService) {
            // Duplicates are skipped; method synchronization keeps this check-then-add atomic
            // among concurrent adds.
            if (!trackingServiceList.contains(trackingService)) {
                trackingServiceList.add(trackingService);
            }
        }
    }

    @Override
    public void removeTrackingService(InstrumentationTrackingService trackingService) {
        // A null service is ignored, as is one that was never added.
        if (null != trackingService) {
            if (trackingServiceList.contains(trackingService)) {
                trackingServiceList.remove(trackingService);
            }
        }
    }

    @Override
    public void logEvent(String event, Map<String, String> additionalReportingInfo) {
        // The copy-on-write list iterates a snapshot, so services added or removed mid-loop take
        // effect on the next call.
        for (InstrumentationTrackingService trackingService : trackingServiceList) {
            trackingService.logEvent(event, additionalReportingInfo);
        }
    }


}
