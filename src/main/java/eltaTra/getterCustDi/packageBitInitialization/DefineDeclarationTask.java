/*
 * Captures six arguments at construction and passes them unchanged to DeclarationHelper.apply when
 * run. This lets the call be queued and executed later with the values fixed at creation time.
 */
package eltaTra.getterCustDi.packageBitInitialization;

final class DefineDeclarationTask implements Runnable {
    final String text;
    final int start;
    final int count;
    final boolean flag;
    final float ratio;
    final boolean enabled;

    DefineDeclarationTask(String text, int start, int count, boolean flag, float ratio, boolean enabled) {
        this.text = text;
        this.start = start;
        this.count = count;
        this.flag = flag;
        this.ratio = ratio;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        DeclarationHelper.apply(text, start, count, flag, ratio, enabled);
    }
}
