// Sample validation routines: a //! function: line announces a routine, the description and
// maskSuggestions lines after it belong to it, and the function statement gives its parameters.

//! function: isDate
//! description: checks a date against a mask
//! maskSuggestions: MM/DD/YYYY|YYYY-MM-DD
function isDate(value, mask)
{
    return value.length == mask.length;
}

//! function: isNumber
//! description: checks that the value is a number
function isNumber(value)
{
    return !isNaN(value);
}

// not announced by a //! function: line, so it is not a validation routine
function helper(value)
{
    return value;
}
