package inject;

import dependency.ObjectProvider;

/** A provider that builds or returns its instance; usable wherever an ObjectProvider is asked for. */
public interface InstanceProvider extends ObjectProvider {
}
