// Stand-in for Mojang's serialization DataResult: a value, or none when the input had the wrong shape.
package com.mojang.serialization;

import java.util.Optional;

public record DataResult<R>(Optional<R> result) {}
