package app.splash.core.device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the cpu core directories cpu0, cpu1, ... under /sys/devices/system/cpu.
 */
public final class CpuDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // The whole name must match: "cpu0" and "cpu12" pass, "cpufreq" and "cpuidle" do not.
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
