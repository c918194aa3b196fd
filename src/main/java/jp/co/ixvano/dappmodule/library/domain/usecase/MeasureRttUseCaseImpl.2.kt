package jp.co.ixvano.dappmodule.library.domain.usecase

/**
 * Private top-level constant, so it can share the name TAG with other files in this package.
 */
private const val TAG = "MeasureRttUseCaseImpl"
