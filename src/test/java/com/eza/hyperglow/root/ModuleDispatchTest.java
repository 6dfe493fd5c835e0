/*
 * Feeds configurations straight into the lyric binder's client config consumer and checks which
 * one the binder keeps as its customization. Each configuration carries a compiled customization's
 * revision and hash, with its JSON as the payload. A configuration whose payload normalization
 * would change is dropped, and the previous customization stays.
 */
package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CompiledCustomization;
import unnamed.Config;
import unnamed.CustomizationDocument;
import unnamed.DefaultConfig;
import unnamed.LyricsBinder;
import unnamed.LyricsModule;

/** SystemUI's onConfig (DispatchLambda 23) keeps only configurations that are already normalized. */
@RunWith(RobolectricTestRunner.class)
public class ModuleDispatchTest {
    /**
     * Protocol 3, with revision, checksum and payload all taken from one compiled customization so
     * they agree.
     */
    private static Config config(CompiledCustomization customization) {
        Config config = new Config();
        config.protocol = 3;
        config.revision = customization.revision;
        config.checksum = customization.hash;
        config.payload = DefaultConfig.json.encodeToString(CompiledCustomization.Companion.serializer(), customization);
        return config;
    }

    @Test
    public void configurationThatNormalizationChangesIsRejected() {
        LyricsBinder binder = LyricsModule.INSTANCE;
        binder.userOverride = null;
        // Clearing the override and resetting leave no earlier customization to compare against.
        binder.reset();
        CompiledCustomization compiled = DefaultConfig.compile(DefaultConfig.fallback());
        binder.client.configConsumer.accept(config(compiled));
        assertEquals(compiled.hash, binder.customization.hash);

        // Revision and checksum match what was sent, but the AOD width is out of range: normalizing
        // it changes the checksum, so the configuration is dropped.
        CompiledCustomization tampered = DefaultConfig.compile(DefaultConfig.fallback());
        tampered.profiles.get("aod").widthFraction = 5f;
        DefaultConfig.normalizeCustomization(tampered);
        binder.client.configConsumer.accept(config(tampered));
        // The binder still holds the first customization's hash, so the tampered configuration was
        // dropped.
        assertEquals(compiled.hash, binder.customization.hash);
    }

    @Test
    public void linkedSurfacesCompileToWhatSystemUiAccepts() {
        LyricsBinder binder = LyricsModule.INSTANCE;
        binder.userOverride = null;
        binder.reset();
        CustomizationDocument document = DefaultConfig.fallback();
        // With linkSurfaces on, the compiled result must still be accepted unchanged.
        document.linkSurfaces = true;
        CompiledCustomization compiled = DefaultConfig.compile(document);
        binder.client.configConsumer.accept(config(compiled));
        assertEquals(compiled.hash, binder.customization.hash);
    }
}
