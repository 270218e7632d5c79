/*
 * Supplies a value chosen by kind when invoked. Kind 0 builds a k8.k_2 from a value read off the
 * owner and a G7.b_2 made from the owner and both arguments. Every other kind resolves the
 * reflective generic Type for the owner's supertype, as seen from the class held in the second
 * argument. That kind throws K0_2 when the supertype is not a class or has no matching Java class.
 */
package app.scope

import java.lang.reflect.Type
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.A_2
import J7.G_2
import types.E_2
import q7.J_2
import q7.K0_2
import q7.N_2
import q7.W0_2
import U6.v_2

class GenericSuperclassSupplier(private val owner: Any,private val firstArg: Any,private val secondArg: Any, private val kind : Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when(kind){
            0 -> {
                val _owner = owner as G_2
                val descriptor = firstArg as C7.B_2
                val ref = secondArg as A_2
                val c = (_owner.b.H as I7.b_2).a
                return k8.k_2(
                    c,
                    G7.b_2(_owner, descriptor, ref)
                )
            }
            else ->{
                val _typeReference = firstArg as J_2
                val typeReference = secondArg as N_2
                val supertype = (owner as E_2).y0().m()
                // Only supertypes of type w7.e_2 can be mapped to a Java class. Anything else ends
                // here.
                if (supertype !is w7.e_2) {
                    throw K0_2("Supertype not a class: $supertype")
                } else {
                    val superclass: Class<*>? = W0_2.k(supertype as w7.e_2)
                    if (superclass == null) {
                        throw K0_2("Unsupported superclass of $_typeReference: $supertype")
                    } else {
                        val fieldType: Type
                        // A direct superclass match uses getGenericSuperclass, which keeps its
                        // type arguments.
                        if (typeReference.J.getSuperclass() == superclass) {
                            fieldType = typeReference.J.getGenericSuperclass()!!
                        } else {
                            // getInterfaces and getGenericInterfaces list the same interfaces in
                            // the same order, so the index found here selects the generic form.
                            // For example, a class implementing Runnable then Comparable<Foo>,
                            // with Comparable as the supertype, gives index 1 and returns
                            // Comparable<Foo>.
                            val index: Int = v_2.o(
                                typeReference.J.getInterfaces(),
                                superclass
                            )
                            // A negative index means the supertype is neither the superclass nor a
                            // direct interface.
                            if (index < 0) {
                                throw K0_2("No superclass of $_typeReference in Java reflection for $supertype")
                            }

                            fieldType = typeReference.J.getGenericInterfaces().get(index)!!
                        }
                        return fieldType
                    }
                }
            }
        }
    }
}
