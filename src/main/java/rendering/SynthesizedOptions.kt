package rendering

/**
 * A no-op parameter name renderer, and only parameter names that are not synthesized.
 */
internal val SynthesizedOptions: RenderSettings.() -> Unit = {
    parameterNameRenderer = NoopParameterNameRenderer
    parameterNameRenderingPolicy = ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED
}
