/*
 * Creates the OIDC token cache from the OIDC config and the supplier stored under proxykey58, and
 * stores the result as proxykey67.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    public OidcBuildStep$addDefaultCacheBean1770137752() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.oidc.runtime.OidcRecorder bean1 = new io.quarkus.oidc.runtime.OidcRecorder();
        // proxykey58 must already be on the context and must hold a Supplier, or the cast fails.
        // The RESTEasy boot step in this document reads the same key as a Supplier too.
        context.putValue("proxykey67", bean1
            .setupTokenCache(Config.OidcConfig, (Supplier) context
            .getValue("proxykey58")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
