/*
 * Builds three shared RenderContext values once, during class initialization, by calling
 * RenderOptionsFactory.buildOptions on renderer singletons and option sets in a fixed order. The
 * abstract class holds only static members.
 */
package rendering;

public abstract class RendererRegistry {
    public static final RenderOptionsFactory registry = RenderOptionsFactory.INSTANCE;
    public static final RenderContext prettyRenderer;
    public static final RenderContext debugRenderer;
    public static final RenderContext plainRenderer;

    static {
        // Eight of these eleven results are discarded; only the prettyRenderer, debugRenderer and
        // plainRenderer assignments keep a context.
        RenderOptionsFactory.buildOptions(ClassRenderer.INSTANCE);
        RenderOptionsFactory.buildOptions(DescriptorRenderer.INSTANCE);
        RenderOptionsFactory.buildOptions(ConstructorRenderer.INSTANCE);
        RenderOptionsFactory.buildOptions(FunctionRenderer.INSTANCE);
        RenderOptionsFactory.buildOptions(PropertyRenderer.INSTANCE);
        RenderOptionsFactory.buildOptions(TypeAliasRenderer.INSTANCE);
        prettyRenderer = RenderOptionsFactory.buildOptions(ValueParameterRenderer.INSTANCE);
        RenderOptionsFactory.buildOptions(NoAnnotationsOptionsKt.getNoAnnotationsOptions());
        debugRenderer = RenderOptionsFactory.buildOptions(SynthesizedOptionsKt.getSynthesizedOptions());
        plainRenderer = RenderOptionsFactory.buildOptions(DefaultOptionsKt.getDefaultOptions());
        RenderOptionsFactory.buildOptions(AnnotationRenderer.INSTANCE);
    }
}
