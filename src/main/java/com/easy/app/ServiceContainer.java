/*
 * Builds string resolvers and API sessions. resolver() goes through ResolverHolder back to
 * newResolver, so each call returns a new ValueResolver, and createSession passes one of these
 * resolvers together with an info provider to ApiFactory. ValueResolver.resolve forwards to the
 * resolver returned by AppContainer2.services, passing the scope in a one-entry map whose key
 * comes from StringDecoder.
 */
package com.easy.app;

import app.strings.StringDecoder;
import app.ui.ApiFactory;
import app.ui.EntryMap;
import kotlin.TuplesKt;
import app.ui.StringResolver;

public final class ServiceContainer {

    public final ResolverHolder holder = new ResolverHolder(this);

    public final ValueResolver newResolver() {
        return new ValueResolver();
    }

    public final ValueResolver resolver() {
        return holder.newResolver();
    }

    public final Api createSession() {
        ValueResolver resolver = resolver();
        return new ApiFactory(resolver, AppInfo.createInfoProvider()).create();
    }

    public static final class ResolverHolder {

        public final ServiceContainer owner;

        public ResolverHolder(ServiceContainer owner) {
            this.owner = owner;
        }

        public final ValueResolver newResolver() {
            return owner.newResolver();
        }
    }

    public static final class ValueResolver implements StringResolver {

        @Override
        public String resolve(String callerClass, String scope) {
            // Each call fetches the resolver from AppContainer2.services again and builds a new
            // single-entry map.
            return AppContainer2.services.resolver().resolve(callerClass, EntryMap.singletonMap(TuplesKt.to(
            StringDecoder.decode(-1461890351763064L),
            scope)));
        }
    }

}
