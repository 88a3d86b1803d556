// Stand-in for Minecraft's LootPool: rolls, when its conditions pass, add its entries' stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        private class_5662 rolls;
        private final List<class_219> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5662 rolls) { this.rolls = rolls; return this; }
        public class_56 method_356(class_219 condition) { conditions.add(condition); return this; }
        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }

        void roll(class_5819 random, List<class_1799> stacks) {
            if (!conditions.stream().allMatch(condition -> random.nextFloat() < condition.chance())) return;
            // Adds every entry's stack per roll; Minecraft picks one weighted entry each roll.
            for (int i = rolls.nextInt(random); i > 0; i--) entries.forEach(entry -> stacks.add(entry.create(random)));
        }
    }
}
