// Stand-in for JBoss AS 7's CurrentServiceContainer: holds the one MSC service container of this JVM.
package org.jboss.as.server;

import org.jboss.msc.service.ServiceContainer;

public class CurrentServiceContainer {
    private static final ServiceContainer container = ServiceContainer.Factory.create();

    public static ServiceContainer getServiceContainer() {
        return container;
    }
}
