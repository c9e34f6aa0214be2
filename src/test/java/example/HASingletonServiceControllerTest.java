/*
 * Tests deploy HASingletonServiceController into the JVM-wide MSC container before each test,
 * check its service state and values, and undeploy it afterward.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.jboss.as.server.CurrentServiceContainer;
import org.jboss.msc.service.ServiceContainer;
import org.jboss.msc.service.ServiceController;
import org.jboss.msc.service.ServiceName;
import org.jboss.msc.service.ValueService;
import org.jboss.msc.value.ImmediateValue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HASingletonServiceControllerTest {
    /**
     * There is one container per JVM, so services installed by one test remain visible to later
     * tests unless removed.
     */
    private final ServiceContainer container = CurrentServiceContainer.getServiceContainer();
    private final HASingletonServiceController controller = new HASingletonServiceController();

    @Before
    public void deploy() throws InterruptedException {
        // This is set before startup, and getValueTellsTheNodeThatRunsIt expects this same name
        // back.
        System.setProperty("jboss.node.name", "node1");
        controller.startup();
        // Waits until the container has no pending service transitions, so tests see the singleton
        // settled.
        container.awaitStability();
    }

    @After
    public void undeploy() throws InterruptedException {
        // Skipped when undeployRemovesTheSingleton has already stopped it.
        if (container.getService(controller.serviceName) != null) {
            controller.stop();
            container.awaitStability();
        }
    }

    @Test
    public void deployStartsTheSingleton() {
        assertEquals(ServiceController.State.UP, container.getService(controller.serviceName).getState());
    }

    @Test
    public void getValueTellsTheNodeThatRunsIt() {
        assertEquals("node1", controller.getValue());
    }

    @Test
    public void getValueReadsTheNamedService() throws InterruptedException {
        ServiceName name = ServiceName.of("other");
        // This service is never removed, so it stays in the shared container for later tests.
        container.addService(name, new ValueService<>(new ImmediateValue<>("value"))).install();
        container.awaitStability();
        assertEquals("value", controller.getValue(name));
    }

    @Test
    public void undeployRemovesTheSingleton() throws InterruptedException {
        controller.stop();
        container.awaitStability();
        assertNull(container.getService(controller.serviceName));
    }
}
