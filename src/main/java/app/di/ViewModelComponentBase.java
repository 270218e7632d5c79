/*
 * Empty abstract base that carries the view-model map entry point for ViewModelComponentImpl.
 */
package app.di;

public abstract class ViewModelComponentBase implements app.viewmodel.ViewModelMapEntryPoint, app.generated.GeneratedComponentMarker {}
