/*
 * Builds a chip-style surface and the chips inside it in Compose. StyledContentWrapper fills in a
 * default modifier and the defaultStyle colours. It wraps the caller's content in a composable
 * lambda and passes it to ApplyStyledContent, which draws a shadowed, padded, vertically scrolling
 * column in the container colour and renders the content inside. ChipContent draws one clickable
 * row with an optional icon and a label whose colours depend on the selected flag. Each function
 * records in a bit mask which arguments changed, skips its body when none did, and registers a
 * restart block so the composer can call it again.
 */
package unnamed;

public abstract class SurfaceComponents {
    /**
     * The colour set used when a caller of StyledContentWrapper sets the colors default bit.
     */
    public static final ChipColors defaultStyle;

    static {
        InheritMode inheritMode = InheritMode.Inherit;
        LocalValueKey localContent = LocalDefaults.content;
        InheritMode inheritMode2 = InheritMode.Inherit;
        InheritMode inheritMode3 = InheritMode.Inherit;
        long containerColor = ColorValue.containerDefault;
        long contentColor = ColorValue.contentDefault;
        // The disabled label and icon colours are the content colour at 38% alpha; the enabled
        // label and icon use the content colour unchanged.
        long disabledLabelColor = ColorValue.withAlpha(contentColor, 0.38f);
        long disabledIconColor = ColorValue.withAlpha(contentColor, 0.38f);
        ChipColors colors = new ChipColors();
        colors.containerColor = containerColor;
        colors.labelColor = contentColor;
        colors.iconColor = contentColor;
        colors.disabledLabelColor = disabledLabelColor;
        colors.disabledIconColor = disabledIconColor;
        defaultStyle = colors;
    }

    /**
     * changed packs one slot per parameter above a low bit: 6 for colors, 48 for modifier, 384 for
     * content. A slot left at zero makes the composer compare the argument, and the slot gets the
     * lower value for unchanged or the higher for changed (2/4, 16/32, 128/256).
     */
    public static final void ApplyStyledContent(ChipColors colors, UiModifier modifier, ScopedContent content, ComposeContext composer, int changed) {
        int dirty;
        composer.startGroup(-527864079);
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedObject(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // The second argument is false only when bit 0 is clear and all three slots report
        // unchanged, i.e. (dirty & 147) == 146; a changed colors slot gives 148 & 147 = 144, so it
        // is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            VerticalAlign alignment = ChipTokens.alignment;
            CornerShape defaultShape = CornerShapes.defaultShape;
            CornerSize cornerSize = SettingsUiHelpers.cornerSize(4.0f);
            CornerShape shape = new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
            // Both this test and the next compare the constant elevation 3 with 0, so the shadow
            // step takes the same path on every call; all four corners use size 4.
            boolean clip = DpMath.compare(3.0f, 0.0f) > 0;
            long shadowColor = ShadowDefaults.defaultColor;
            UiModifier shadowed = modifier;
            if (DpMath.compare(3.0f, 0.0f) > 0 || clip) {
                ShadowModifier shadow = new ShadowModifier();
                shadow.elevation = 3.0f;
                shadow.shape = shape;
                shadow.clip = clip;
                shadow.ambientColor = shadowColor;
                shadow.spotColor = shadowColor;
                shadowed = modifier.then(shadow);
            }
            // Modifier order: shadow first, then the background in the container colour, then the
            // intrinsic-height constraint and vertical padding, then scrolling.
            UiModifier background = SettingsUiHelpers.background(shadowed, colors.containerColor, ModifierUtils.rectangle);
            SizeMode minMode = SizeMode.Min;
            SizeMode maxMode = SizeMode.Max;
            IntrinsicHeightModifier intrinsicHeight = new IntrinsicHeightModifier();
            intrinsicHeight.mode = maxMode;
            intrinsicHeight.enforce = true;
            // Only vertical padding from ChipTokens.verticalPadding is applied; the horizontal
            // argument is 0.
            UiModifier padded = CollectionUtils2.symmetricPadding(background.then(intrinsicHeight), 0.0f, ChipTokens.verticalPadding, 1);
            Object[] inputs = new Object[0];
            StateSaver saver = ScrollPosition.saver;
            boolean keyChanged = composer.changedInt(0);
            Object remembered = composer.rememberedValue();
            // The scroll-state factory is created when the slot holds the EMPTY sentinel and is
            // stored, so later recompositions reuse it.
            if (keyChanged || remembered == ComposeHelpers.EMPTY) {
                remembered = new StateFactories(9);
                composer.updateRememberedValue(remembered);
            }
            // The scroll state comes from rememberSaved, with ScrollPosition.saver and the
            // remembered factory as its sources.
            UiModifier scrolled = StringUtils.verticalScroll(padded, (ScrollPosition) ItemRenderer.rememberSaved(inputs, saver, (NoArgFunction) remembered, composer, 0));
            // Shifts the content slot's bits up by three for the content call below; with content
            // reported changed, 256 becomes 2048.
            int shifted = (dirty << 3) & 7168;
            ColumnPolicy policy = ColumnLayout.columnPolicy(ComposeUtils.verticalArrangement, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentLyricMap locals = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, scrolled);
            UiNode.COMPANION.getClass();
            NodeFactory factory = TokenDefaults.factory;
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused, and the setters below update it in this fixed order before the content is
            // emitted into it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(TokenDefaults.setPolicy, composer, policy);
            NodeUpdates.set(TokenDefaults.setLocals, composer, locals);
            NodeUpdates.set(TokenDefaults.setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdates.apply(TokenDefaults.onAttach, composer);
            NodeUpdates.set(TokenDefaults.setModifier, composer, materialized);
            // (shifted >> 6) & 112 places the content change bits in the second slot, so changed
            // content yields 32 | 6 = 38; the 6 fills the first slot, which holds the column
            // scope.
            content.render(ColumnScopeImpl.INSTANCE, composer, Integer.valueOf(((shifted >> 6) & 112) | 6));
            // endGroup(true) closes the node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed; the stored block keeps the original
        // arguments and the caller's changed value, not dirty.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            RestartLambdas restart = new RestartLambdas(5);
            restart.first = colors;
            restart.second = modifier;
            restart.content = content;
            restart.flags = changed;
            scope.updateBlock = restart;
        }
    }

    /**
     * defaults bit 1 selects the plain modifier and bit 2 selects defaultStyle; a defaulted
     * parameter's slot is set to both bits (6 or 48), so no comparison is made. content has no
     * default and is always compared, whatever changed holds.
     */
    public static final void StyledContentWrapper(UiModifier modifier, ChipColors colors, AnimationParams content, ComposeContext composer, int changed, int defaults) {
        int dirty;
        composer.startGroup(-625529233);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composer.changedObject(modifier) ? 4 : 2);
        }
        int colorsDefault = defaults & 2;
        int dirty2 = (colorsDefault != 0 ? dirty | 48 : dirty | (composer.changedObject(colors) ? 32 : 16)) | (composer.changedInstance(content) ? 256 : 128);
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 147) != 146)) {
            // Defaults are substituted only when the body runs, after the skip decision.
            if (modifierDefault != 0) {
                modifier = BaseModifier.INSTANCE;
            }
            if (colorsDefault != 0) {
                colors = defaultStyle;
            }
            // The lambda captures content and the colours already resolved, so it sees
            // defaultStyle when the colors default was requested.
            ContentLambdas lambda = new ContentLambdas(0);
            lambda.content = content;
            lambda.colors = colors;
            // Flags are remapped to ApplyStyledContent's order: the colors slot moves down
            // ((dirty2 >> 3) & 14), the modifier slot moves up ((dirty2 << 3) & 112), and 384
            // fills the content slot so the new lambda is not compared there. A defaulted
            // modifier's 6 arrives as 48.
            ApplyStyledContent(colors, modifier, CollectionUtils2.composableLambda(-250345048, lambda, composer), composer, (((dirty2 >> 3) & 14) | 384) | ((dirty2 << 3) & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            RestartLambdas restart = new RestartLambdas(4);
            restart.first = modifier;
            restart.second = colors;
            restart.content = content;
            restart.flags = defaults;
            scope.updateBlock = restart;
        }
    }

    /**
     * Six parameters use the slots 6, 48, 384, 3072, 24576 and 196608 of changed, filled as in
     * ApplyStyledContent.
     */
    public static final void ChipContent(String label, boolean selected, ChipColors colors, UiModifier modifier, IconContent icon, NoArgFunction onClick, ComposeContext composer, int changed) {
        int dirty;
        LabelStyle style;
        composer.startGroup(-2001167027);
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedObject(colors) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedObject(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(icon) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 is bit 0 plus the unchanged bit of all six slots (1+2+16+128+1024+8192+65536); the
        // second argument is false only if every argument reported unchanged.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            VerticalAlign alignment = ChipTokens.alignment;
            float spacing = ChipTokens.spacing;
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new CommonFunctions(0));
            // These tests read the changed bit of the selected slot (32) and the onClick slot
            // (131072); a new click handler is remembered only then or on first composition, so
            // its captured values stay current.
            boolean selectedChanged = (dirty & 112) == 32;
            boolean onClickChanged = (dirty & 458752) == 131072;
            Object remembered = composer.rememberedValue();
            if (selectedChanged || onClickChanged || remembered == ComposeHelpers.EMPTY) {
                ClickLambdas clickLambda = new ClickLambdas(0);
                clickLambda.selected = selected;
                clickLambda.onClick = onClick;
                composer.updateRememberedValue(clickLambda);
                remembered = clickLambda;
            }
            // The row is made clickable with selected and label, fills the available size, and is
            // constrained by a SizeInModifier built from 112, 48, 280 and 48.
            UiModifier clickModifier = StateLookup.clickable(modifier, selected, label, null, null, (NoArgFunction) remembered, 12).then(SizeModifiers.fill).then(new SizeInModifier(112.0f, 48.0f, 280.0f, 48.0f, true));
            // Horizontal padding uses the same spacing value as the gap between the row's
            // children.
            UiModifier chipModifier = CollectionUtils2.symmetricPadding(clickModifier, spacing, 0.0f, 2);
            RowPolicy rowPolicy = RowLayout.rowPolicy(arrangement, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentLyricMap locals = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, chipModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = TokenDefaults.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = TokenDefaults.setPolicy;
            NodeUpdates.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = TokenDefaults.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setKeyHash = TokenDefaults.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdater onAttach = TokenDefaults.onAttach;
            NodeUpdates.apply(onAttach, composer);
            NodeSetter setModifier = TokenDefaults.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            // The two replace groups use different keys, so an icon-less chip and a chip with an
            // icon keep separate slot layouts when icon switches between null and non-null.
            if (icon == null) {
                composer.startReplaceGroup(-1597947094);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1597947093);
                float iconPadding = ChipTokens.iconPadding;
                UiModifier iconModifier = SizeModifiers.padding(BaseModifier.INSTANCE, iconPadding, 0.0f, iconPadding, iconPadding, 2);
                BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
                PersistentLyricMap iconLocals = composer.currentLocals();
                UiModifier iconMaterialized = ModifierUtils.materialize(composer, iconModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, iconLocals);
                // Handles the key-hash and attach steps that the row performs with separate calls.
                HashUtils.updateKeyHash(iconKeyHash, composer, setKeyHash, composer, onAttach);
                NodeUpdates.set(setModifier, composer, iconMaterialized);
                // The icon gets iconColor when selected and disabledIconColor otherwise.
                icon.render(ColorValue.box(selected ? colors.iconColor : colors.disabledIconColor), composer, 0);
                composer.endGroup(true);
                // The first endGroup closes the icon's box node, the second the replace group.
                composer.endGroup(false);
            }
            // The label follows the same rule: labelColor when selected, disabledLabelColor
            // otherwise.
            if (selected) {
                style = new LabelStyle(colors.labelColor, ChipTokens.fontSize, ChipTokens.fontWeight, ChipTokens.lineHeight, ChipTokens.textFlag, ChipTokens.letterSpacing, 16613240);
            } else {
                style = new LabelStyle(colors.disabledLabelColor, ChipTokens.fontSize, ChipTokens.fontWeight, ChipTokens.lineHeight, ChipTokens.textFlag, ChipTokens.letterSpacing, 16613240);
            }
            // Weight 1 with fill lets the label take the row width left after the icon.
            WeightModifier weight = new WeightModifier();
            weight.weight = 1.0f;
            weight.fill = true;
            // dirty & 14 passes the label's own change bits into the first slot of the text call.
            InternalUtilsKt.DispatchTextWork(label, weight, style, 0, false, 1, 0, composer, 1572864 | (dirty & 14), 952);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-runs ChipContent with all six arguments and the caller's changed
        // value.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            ChipLambdas restart = new ChipLambdas(0);
            restart.label = label;
            restart.selected = selected;
            restart.colors = colors;
            restart.modifier = modifier;
            restart.icon = icon;
            restart.onClick = onClick;
            restart.flags = changed;
            scope.updateBlock = restart;
        }
    }
}
