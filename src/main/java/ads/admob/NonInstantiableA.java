/*
 * Holds no state; its int constructor ignores the argument.
 */
package ads.admob;

public final class NonInstantiableA {

   public NonInstantiableA(int i) {
      this();
   }

   private NonInstantiableA() {}
}
