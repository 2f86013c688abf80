package eltaTra.getterCustDi.packageBitInitialization;

/**
 * The host a WebChromeClientLogger is made for; the logger reads nothing from it.
 */
class ChromeClientHost {
}
