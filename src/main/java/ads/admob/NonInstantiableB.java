/*
 * Holds no state; its int constructor ignores the argument.
 */
package ads.admob;

public final class NonInstantiableB {

   public NonInstantiableB(int i) {
      this();
   }

   private NonInstantiableB() {}
}
