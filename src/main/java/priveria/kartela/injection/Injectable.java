/*
 * Lifecycle hooks for injected components, plus a helper with one method per hook, each of which
 * does nothing. The helper's injectAll calls the container's hooks in the order pause, setup,
 * resume, teardown, so any overrides run in that sequence.
 */
package priveria.kartela.injection;

public interface Injectable {

    void onInjectSetup();

    void onInjectTeardown();

    void onInjectResume();

    void onInjectPause();

    /**
     * Default no-op implementations shared by implementers.
     */
    final class InjectableHelper {

        public static void injectSetup(Injectable container) {

        }

        public static void injectTeardown(Injectable container) {

        }

        public static void injectResume(Injectable container) {

        }

        public static void injectPause(Injectable container) {

        }

        public static void injectAll(Injectable container) {
            container.onInjectPause();
            container.onInjectSetup();
            container.onInjectResume();
            container.onInjectTeardown();
        }

    }

}
