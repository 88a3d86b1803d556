/*
 * Item subclass with no extra behaviour that passes its settings straight to the base item.
 */
package com.eldador.betterhappyghasts.item;

import net.minecraft.class_1792;

public class WeepingSkyTotem extends class_1792 {
    public WeepingSkyTotem(class_1792.class_1793 settings) {
        super(settings);
    }
}
