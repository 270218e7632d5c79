package rendering

/**
 * Hides parameter names and keeps only annotations that are not synthesized.
 */
internal val SynthesizedOptions: RenderSettings.() -> Unit = {
    parameterNameRenderer = NoopParameterNameRenderer
    annotationFilter = AnnotationFilter.ONLY_NON_SYNTHESIZED
}
