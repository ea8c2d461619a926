/*
 * Tests for StateProcessor, driven through the BlockProcessor interface with empty byte arrays so
 * that only the CipherState fields are checked. One test traces a single known step by hand, and
 * another checks bit independence by mixing two random states. A third shows that a null state
 * fails only when process runs. Each test builds its own states, so no order between tests is
 * needed.
 */
package com.google.android.gms.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Test;

public class StateProcessorTest {
    @Test
    public void processChangesTheCallersStateInPlace() {
        CipherState state = new CipherState();
        state.v1 = 0x0f;
        state.v2 = 0x33;
        state.v3 = 0x55;
        state.v4 = 0xff;
        state.v5 = 0x0100;
        state.v7 = 0x1234;
        state.v80 = 0x5678;
        BlockProcessor processor = new StateProcessor(state);

        processor.process(new byte[0], new byte[0]);

        // v5 absorbs v1's first step, (NOT(v1 XOR v2) AND v3) XOR v4, and is not written again.
        assertEquals(0x0100 ^ ((~(0x0f ^ 0x33) & 0x55) ^ 0xff), state.v5);
        // v3, v7 and v80 are only read.
        assertEquals(0x55, state.v3);
        assertEquals(0x1234, state.v7);
        assertEquals(0x5678, state.v80);
    }

    @Test
    public void eachResultBitDependsOnlyOnTheSameBitOfItsInputs() throws IllegalAccessException {
        Random random = new Random(42);
        Field[] fields = CipherState.class.getDeclaredFields();
        CipherState a = new CipherState();
        CipherState b = new CipherState();
        CipherState c = new CipherState();
        // Set bits of mask pick bits from a and clear bits pick bits from b, so c is a bit-for-bit
        // mix of the two.
        int mask = random.nextInt();
        for (Field field : fields) {
            int bitsA = random.nextInt();
            int bitsB = random.nextInt();
            field.setInt(a, bitsA);
            field.setInt(b, bitsB);
            field.setInt(c, (bitsA & mask) | (bitsB & ~mask));
        }

        new StateProcessor(a).process(new byte[0], new byte[0]);
        new StateProcessor(b).process(new byte[0], new byte[0]);
        new StateProcessor(c).process(new byte[0], new byte[0]);

        for (Field field : fields) {
            // This holds only if every operation is bitwise, such as XOR, AND or NOT. A carry from
            // addition or a shift would move bits across the mask.
            assertEquals(field.getName(),
                    (field.getInt(a) & mask) | (field.getInt(b) & ~mask), field.getInt(c));
        }
    }

    @Test
    public void nullStateIsAcceptedButProcessThrows() {
        // The constructor does not reject null.
        BlockProcessor processor = new StateProcessor(null);

        assertThrows(NullPointerException.class, () -> processor.process(new byte[0], new byte[0]));
    }
}
