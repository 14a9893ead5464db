/*
 * Collects the request paths of static resources bundled with the application into one set and
 * passes it to StaticResourcesRecorder.staticInit. The paths cover font files, background images,
 * the health UI page and its scripts, and the application bundle with its source map. The set is
 * filled completely before the recorder is created and called, so staticInit sees the full list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Every path is a literal in this class, so adding or removing a static file means editing the add
 * calls in deploy_0.
 */
public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {

    /**
     * Entry point for the startup sequence: names the current build step on the context, then runs
     * deploy_0 with a fresh three-slot holder.
     */
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        // Three slots: 0 holds the recorder, 1 the path set being filled, and 2 the same set as
        // handed to staticInit.
        deploy_0(context, new Object[3]);
    }

    /**
     * deploy_0 works only through the holder array and string literals; it neither reads from nor
     * writes to the StartupContext.
     */
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            // A HashSet drops duplicate paths and does not keep insertion order, so the order of
            // the add calls below has no effect on what staticInit receives. Every path starts
            // with a slash. "/health-ui/" is listed with a trailing slash alongside
            // "/health-ui/index.html", so both forms are in the set. Each font format (eot, ttf,
            // woff, woff2 and, for some, svg) is its own entry.
            holder[1] = new HashSet<>();
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-semibold.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold-italic.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight-italic.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-light.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight-italic.woff");
        }
        {
            ((Set) holder[1]).add("/images/pfbg_768.jpg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/fa-solid-900.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/health-ui/favicon.ico");
        }
        {
            ((Set) holder[1]).add("/fonts/pficon.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatDisplay-Bold.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy-italic.eot");
        }
        {
            ((Set) holder[1]).add("/favicon.ico");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-italic.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin-italic.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/health-ui/settings.png");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatDisplay-Bold.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold-italic.woff");
        }
        {
            ((Set) holder[1]).add("/health-ui/jquery.min.js");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-italic.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-light.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatDisplay-Regular.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light-italic.eot");
        }
        {
            ((Set) holder[1]).add("/health-ui/style.css");
        }
        {
            ((Set) holder[1]).add("/health-ui/refresh.png");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-bold.woff");
        }
        {
            ((Set) holder[1]).add("/health-ui/bootstrap.min.js");
        }
        {
            ((Set) holder[1]).add("/images/pfbg_768@2x.jpg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-semibold.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/pficon.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/pficon.svg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-bold.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatText-Medium.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/fa-solid-900.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold-italic.eot");
        }
        {
            ((Set) holder[1]).add("/images/pfbg_576.jpg");
        }
        {
            ((Set) holder[1]).add("/images/kogitoAbout.png");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin-italic.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold-italic.woff");
        }
        {
            ((Set) holder[1]).add("/images/pfbg_992@2x.jpg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-regular.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatDisplay-Medium.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-bold.ttf");
        }
        {
            ((Set) holder[1]).add("/health-ui/index.html");
        }
        {
            ((Set) holder[1]).add("/fonts/fa-solid-900.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-light.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatText-Regular.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/pficon.woff");
        }
        {
            ((Set) holder[1]).add("/health-ui/bootstrap.min.css");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy-italic.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-bold.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatDisplay-Regular.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light-italic.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/fa-solid-900.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold-italic.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-semibold.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/taskConsoleLogo.svg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-regular.ttf");
        }
        {
            ((Set) holder[1]).add("/health-ui/");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatDisplay-Medium.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/avatar.svg");
        }
        {
            ((Set) holder[1]).add("/health-ui/logo.png");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold.eot");
        }
        {
            ((Set) holder[1]).add("/health-ui/healthui.js");
        }
        {
            ((Set) holder[1]).add("/images/pfbg_576@2x.jpg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-regular.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-light-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/app.bundle.js.map");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-semibold.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extralight.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/fa-solid-900.svg");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-regular.ttf");
        }
        {
            ((Set) holder[1]).add("/images/pfbg_2000.jpg");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatText-Medium.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy-italic.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-semibold-italic.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/pficon.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-light.woff2");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-bold-italic.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/RedHatText-Regular.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-thin.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-regular.woff");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-extrabold.ttf");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-regular.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-regular.eot");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-mono-regular.woff2");
        }
        {
            ((Set) holder[1]).add("/app.bundle.js");
        }
        {
            ((Set) holder[1]).add("/fonts/overpass-heavy-italic.ttf");
        }
        {
            // Slot 2 is an alias of slot 1, not a copy: both refer to the same set, so a change
            // made through either is visible in the other.
            holder[2] = holder[1];
        }
        {
            // The recorder is created only after the last path is added, and staticInit is called
            // with the finished set on the next statement.
            holder[0] = new StaticResourcesRecorder();
        }
        {
            ((StaticResourcesRecorder) holder[0])
                    .staticInit((Set) holder[2]);
        }
    }
}
