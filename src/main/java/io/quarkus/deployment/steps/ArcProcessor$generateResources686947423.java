/*
 * Creates the bean container and then initialises it, storing both results on the startup context.
 * The container from getContainer is stored as proxykey151 and read straight back for
 * initBeanContainer. The one-element list passed there holds whatever is stored under proxykey32,
 * which the HttpSecurityProcessor step in this document puts there. That step therefore has to run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources686947423 implements StartupTask {

    public ArcProcessor$generateResources686947423() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            io.quarkus.arc.runtime.ArcRecorder bean1 = new io.quarkus.arc.runtime.ArcRecorder();
            // The ShutdownContext is looked up by its class name, the key under which it is stored
            // on the context.
            context.putValue("proxykey151", bean1
            .getContainer(((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"))));
            // The list capacity of 1 matches the single value added below.
            List list2 = new ArrayList(1);
            Object element3 = context.getValue("proxykey32");
            list2.add(element3);
            context.putValue("proxykey153", bean1
            .initBeanContainer((ArcContainer) context.getValue("proxykey151"), list2));
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    /**
     * Lets deploy_0 rethrow any Throwable, checked ones included, without wrapping or declaring
     * it. T is inferred as an unchecked type at the call site, and the cast is erased at runtime,
     * so the original throwable propagates unchanged. The RuntimeException return type exists only
     * so callers can write "throw rethrow$(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

}
