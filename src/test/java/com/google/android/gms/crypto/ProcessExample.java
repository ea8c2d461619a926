package com.google.android.gms.crypto;

import java.lang.reflect.Field;

/**
 * Shows the process job from the command line. Each argument vN=value sets one field of a new
 * CipherState, one process call runs over it, and every field that is non-zero afterwards is
 * printed, one a line, in field order.
 */
final class ProcessExample {
    public static void main(String[] args) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            try {
                Field field = CipherState.class.getDeclaredField(arg.substring(0, Math.max(eq, 0)));
                field.setInt(state, Integer.decode(arg.substring(eq + 1)));
            } catch (NoSuchFieldException | NumberFormatException e) {
                // An argument without '=', with an unknown name or with a value that is not a
                // number ends the run here.
                System.err.println("usage: ProcessExample vN=value ..., N from 1 to 182");
                System.exit(1);
            }
        }
        BlockProcessor processor = new StateProcessor(state);
        processor.process(new byte[0], new byte[0]);
        for (Field field : CipherState.class.getDeclaredFields()) {
            int value = field.getInt(state);
            if (value != 0) {
                System.out.printf("%s=0x%08x%n", field.getName(), value);
            }
        }
    }
}
