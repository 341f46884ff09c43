/*
 * Registers two printing services with the shared tracking router, logs a checkout event, removes
 * the first service, then logs a logout event. The tests in this program expect the router to call
 * each registered service's logEvent in the order the services were added, and a removed service
 * to receive nothing. So only "second" would be expected to print the logout event.
 */
import com.paypal.instrumentation.facade.InstrumentationTrackingService;
import com.paypal.instrumentation.facade.TrackingRouterImpl;
import java.util.Map;

public class TrackingExample {

    /**
     * Only logEvent does anything; the other interface methods are left as no-ops, so only events
     * are printed.
     */
    static class PrintingService implements InstrumentationTrackingService {
        private final String serviceName;

        PrintingService(String serviceName) {
            this.serviceName = serviceName;
        }

        @Override
        public void logEvent(String event, Map<String, String> additionalReportingInfo) {
            System.out.println(serviceName + " got " + event + " " + additionalReportingInfo);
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

    public static void main(String[] args) {
        // getInstance returns one shared router, so services added here stay registered for any
        // other code that uses it.
        TrackingRouterImpl router = TrackingRouterImpl.getInstance();
        InstrumentationTrackingService first = new PrintingService("first");
        InstrumentationTrackingService second = new PrintingService("second");
        router.addTrackingService(first);
        router.addTrackingService(second);
        router.logEvent("checkout", Map.of("amount", "10.00"));
        router.removeTrackingService(first);
        router.logEvent("logout", Map.of("reason", "user"));
    }
}
