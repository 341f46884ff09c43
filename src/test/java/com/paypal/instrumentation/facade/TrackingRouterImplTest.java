/*
 * Checks the singleton tracking router. getInstance must return one instance, and add must ignore
 * null and duplicates. Remove must ignore null and services never added. Events must reach
 * services in the order they were added, with the caller's own map, and a service added during
 * dispatch must get only later events. Because every test uses the same router, each test removes
 * its recorders afterwards.
 */
package com.paypal.instrumentation.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class TrackingRouterImplTest {

    private final TrackingRouterImpl router = TrackingRouterImpl.getInstance();
    private final Map<String, String> details = Map.of("page", "home");
    /**
     * Holds one "name:event" entry per logEvent call, in call order; JUnit 4 builds a new test
     * instance per method, so the list starts empty each time.
     */
    private final List<String> received = new ArrayList<>();
    private final Recorder a = new Recorder("a");
    private final Recorder b = new Recorder("b");

    /**
     * Without this cleanup, a or b left registered by one test would add entries to the next
     * test's list.
     */
    @After
    public void removeAdded() {
        router.removeTrackingService(a);
        router.removeTrackingService(b);
    }

    @Test
    public void getInstanceGivesTheSameRouter() {
        assertSame(router, TrackingRouterImpl.getInstance());
    }

    @Test
    public void addIgnoresNullAndDuplicates() {
        router.addTrackingService(a);
        router.addTrackingService(null);
        router.addTrackingService(a);
        router.logEvent("e", details);
        // A single entry shows that null was skipped and the second add of a did not register a
        // twice.
        assertEquals(List.of("a:e"), received);
    }

    @Test
    public void removedServiceGetsNothingAndNullOrUnknownAreIgnored() {
        router.addTrackingService(a);
        router.addTrackingService(b);
        router.removeTrackingService(null);
        // A recorder that was never added must be removed without an error and without touching a.
        router.removeTrackingService(new Recorder("never added"));
        router.removeTrackingService(b);
        router.logEvent("e", details);
        assertEquals(List.of("a:e"), received);
    }

    @Test
    public void logEventHandsTheSameMapToEachServiceInAddedOrder() {
        router.addTrackingService(b);
        router.addTrackingService(a);
        router.logEvent("e", details);
        // b is added before a, so the expected order follows registration, not name.
        assertEquals(List.of("b:e", "a:e"), received);
    }

    @Test
    public void aServiceMayAddAnotherWhileAnEventIsLogged() {
        router.addTrackingService(a);
        router.logEvent("add b", details);
        router.logEvent("e", details);
        // b, added while a handled "add b", misses that event but gets "e", after a.
        assertEquals(List.of("a:add b", "a:e", "b:e"), received);
    }

    /**
     * The class is not static, so it can reach the test's router, details, received and b.
     */
    private class Recorder implements InstrumentationTrackingService {
        private final String serviceName;

        Recorder(String serviceName) {
            this.serviceName = serviceName;
        }

        @Override
        public void logEvent(String event, Map<String, String> additionalReportingInfo) {
            // Fails the test if the router hands over anything other than the caller's own map
            // object.
            assertSame(details, additionalReportingInfo);
            received.add(serviceName + ":" + event);
            if ("add b".equals(event)) {
                router.addTrackingService(b);
            }
        }

        @Override
        public void startTracking(boolean enableAnalytics) { }

        @Override
        public void logHandledException(Exception exception) { }

        @Override
        public void setUserMetadata(String name, String value) { }

        @Override
        public void logPageView(String currentLandingPageName) { }
    }
}
